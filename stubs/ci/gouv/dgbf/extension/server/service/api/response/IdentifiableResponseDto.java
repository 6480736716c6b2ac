// Stand-in for the DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.response;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor @AllArgsConstructor
public class IdentifiableResponseDto {

	private String identifier;
}
