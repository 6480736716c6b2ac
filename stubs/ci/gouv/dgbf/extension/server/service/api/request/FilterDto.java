// Stand-in for the DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbTransient;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FilterDto {

	private List<FieldDto> fields = new ArrayList<>();

	public FieldDto getFieldByName(String name) {
		return fields.stream().filter(f -> name.equals(f.getName())).findFirst().orElse(null);
	}

	public String getFieldValueAsStringByName(String name) {
		FieldDto field = getFieldByName(name);
		return field == null ? null : field.getValueAsString();
	}

	@Getter @Setter
	public static class FieldDto {

		private String name;
		private String value;

		@JsonbTransient
		public String getValueAsString() {
			return value;
		}

		@JsonbTransient
		public void setValueAsString(String value) {
			this.value = value;
		}
	}
}
