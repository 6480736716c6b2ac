// Stand-in for the DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.request;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public abstract class AbstractCodableNamableCreateRequestJsonDto {

	private String code;
	private String name;
	private String auditWho;
	private String auditSession;
}
