// Stand-in for the DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.response;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class CreateResponseDto extends IdentifiableResponseDto {

	public CreateResponseDto(String identifier) {
		super(identifier);
	}
}
