/*
 * Plain data holder for one folder type, with Lombok accessors.
 */
package ci.gouv.dgbf.system.ceadp.server.api;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FolderTypeDto {

	String identifier;
	String code;
	String name;
}
