/*
 * Serves folder-type requests from an in-memory map keyed by random UUID identifiers and answers
 * each one with a JAX-RS Response. Create and update need a non-blank code and name, or they
 * answer 400 with a plain-text message. An unknown identifier gives 404. getMany and getOne go
 * through matching, which keeps the types whose code and name equal the filter's values, where
 * those are given, and sorts them by code. As an application-scoped bean, one instance and its map
 * serve all requests.
 */
package ci.gouv.dgbf.system.ceadp.server.impl;

import ci.gouv.dgbf.extension.server.service.api.AbstractIdentifiableFilter;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.ceadp.server.api.FolderTypeDto;
import ci.gouv.dgbf.system.ceadp.server.api.FolderTypeService;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/** Folder types, kept in memory by identifier. */
@ApplicationScoped
public class FolderTypeServiceImpl implements FolderTypeService {

	/**
	 * Holds the same instances that reads return and update edits, so an edit needs no put.
	 */
	Map<String, FolderTypeDto> folderTypes = new ConcurrentHashMap<>();

	@Override
	public Response create(FolderTypeCreateRequestDto request) {
		// This check runs before any write, so a rejected request stores nothing.
		if (isBlank(request.getCode()) || isBlank(request.getName()))
			return text(Response.Status.BAD_REQUEST, "Le code et le libellé sont obligatoires");
		FolderTypeDto folderType = new FolderTypeDto();
		// Duplicate codes are accepted, and each create gets its own fresh identifier.
		folderType.setIdentifier(UUID.randomUUID().toString());
		folderType.setCode(request.getCode());
		folderType.setName(request.getName());
		folderTypes.put(folderType.getIdentifier(), folderType);
		return Response.status(Response.Status.CREATED).entity(new CreateResponseDto(folderType.getIdentifier())).build();
	}

	@Override
	public Response getMany(GetManyRequestDto request) {
		List<FolderTypeDto> matching = matching(request.getFilter()).toList();
		FolderTypeGetManyResponseDto response = new FolderTypeGetManyResponseDto();
		response.setCount(matching.size());
		Integer pageSize = request.getPageSize();
		// A null pageIndex means the first page, and a null pageSize returns every match.
		long pageIndex = request.getPageIndex() == null ? 0 : request.getPageIndex();
		// Because pageIndex is a long, the offset is computed as a long product. With pageIndex 1
		// and pageSize 1 over R1 and R2, it skips one and returns R2, while count stays 2.
		// Negative values make skip or limit throw.
		response.setDatas(pageSize == null ? matching : matching.stream().skip(pageIndex * pageSize).limit(pageSize).toList());
		return Response.ok(response).build();
	}

	@Override
	public Response getOne(GetOneRequestDto request) {
		// Matches come sorted, so the one with the lowest code is returned. No match gives 404
		// with no body.
		return found(matching(request.getFilter()).findFirst().orElse(null));
	}

	@Override
	public Response getByIdentifier(GetByIdentifierRequestDto request) {
		return found(find(request.getIdentifier()));
	}

	@Override
	public Response update(FolderTypeUpdateRequestDto request) {
		FolderTypeDto folderType = find(request.getIdentifier());
		// Existence is checked before the fields, so an unknown identifier with blank fields gets
		// 404, not 400.
		if (folderType == null)
			return unknown(request.getIdentifier());
		if (isBlank(request.getCode()) || isBlank(request.getName()))
			return text(Response.Status.BAD_REQUEST, "Le code et le libellé sont obligatoires");
		folderType.setCode(request.getCode());
		folderType.setName(request.getName());
		return Response.ok(new IdentifiableResponseDto(folderType.getIdentifier())).build();
	}

	@Override
	public Response delete(DeleteOneRequestDto request) {
		FolderTypeDto folderType = find(request.getIdentifier());
		// The two-argument remove succeeds only while the key still maps to this instance, so a
		// concurrent or repeated delete gets 404.
		if (folderType == null || !folderTypes.remove(folderType.getIdentifier(), folderType))
			return unknown(request.getIdentifier());
		return Response.ok(new IdentifiableResponseDto(folderType.getIdentifier())).build();
	}

	/* A folder type matches when each of the filter fields code and name that is present equals its own */
	Stream<FolderTypeDto> matching(FilterDto filter) {
		String code = AbstractIdentifiableFilter.get(filter, f -> f.getFieldValueAsStringByName("code"));
		String name = AbstractIdentifiableFilter.get(filter, f -> f.getFieldValueAsStringByName("name"));
		// Create and update keep codes non-blank, so the comparator never meets null. Entries that
		// share a code come out in no set order.
		return folderTypes.values().stream()
				.filter(t -> (code == null || code.equals(t.getCode())) && (name == null || name.equals(t.getName())))
				.sorted(Comparator.comparing(FolderTypeDto::getCode));
	}

	FolderTypeDto find(String identifier) {
		// ConcurrentHashMap.get throws on a null key, so a null identifier is turned into null
		// here and later into 404.
		return identifier == null ? null : folderTypes.get(identifier);
	}

	static Response found(FolderTypeDto folderType) {
		return folderType == null ? Response.status(Response.Status.NOT_FOUND).build() : Response.ok(folderType).build();
	}

	static Response unknown(String identifier) {
		return text(Response.Status.NOT_FOUND, "Type de dossier inconnu : " + identifier);
	}

	static Response text(Response.Status status, String message) {
		return Response.status(status).entity(message).type(MediaType.TEXT_PLAIN).build();
	}

	static boolean isBlank(String value) {
		return value == null || value.isBlank();
	}
}
