// Stand-in for the DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api;

import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import java.util.function.Consumer;
import java.util.function.Function;

public abstract class AbstractIdentifiableFilter {

	protected AbstractIdentifiableFilter() {}

	protected AbstractIdentifiableFilter(FilterDto dto) {
		doInitialize(dto);
	}

	protected void doInitialize(FilterDto filter) {}

	protected void toDto(FilterDto filter) {}

	public FilterDto toDto() {
		FilterDto filter = new FilterDto();
		toDto(filter);
		return filter;
	}

	public static <T> T get(FilterDto filter, Function<FilterDto, T> getter) {
		return filter == null ? null : getter.apply(filter);
	}

	public static void set(FilterDto filter, String name, Function<FilterDto.FieldDto, Object> getter, Consumer<FilterDto.FieldDto> setter) {
		FilterDto.FieldDto field = filter.getFieldByName(name);
		if (field == null) {
			field = new FilterDto.FieldDto();
			field.setName(name);
			filter.getFields().add(field);
		}
		setter.accept(field);
		if (getter.apply(field) == null)
			filter.getFields().remove(field);
	}
}
