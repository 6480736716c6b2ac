/*
 * Declares the JAX-RS contract for managing folder types under the types-dossiers path: create,
 * three read variants, update and delete. Each operation takes one JSON request body and returns a
 * raw Response. The path and operationId constants feed the annotations, so the routes and the
 * OpenAPI document share one source. The nested DTOs fix the JSON shape of the create, update and
 * paged-list payloads, and implementations build each Response.
 */
package ci.gouv.dgbf.system.ceadp.server.api;

import ci.gouv.dgbf.extension.server.service.api.SpecificService;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableCreateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.AbstractCodableNamableUpdateRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.media.Content;
import org.eclipse.microprofile.openapi.annotations.media.Schema;
import org.eclipse.microprofile.openapi.annotations.responses.APIResponse;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

/**
 * Relative resource path; the JAX-RS runtime joins it with the application path, so every
 * operation below is reached under types-dossiers.
 */
@Path(FolderTypeService.PATH)
@Tag(name = "Gestion des types de dossiers")
public interface FolderTypeService extends SpecificService {

    String PATH = "types-dossiers";

    /**
     * Each *_IDENTIFIER constant becomes an OpenAPI operationId, which the OpenAPI specification
     * requires to be unique, so a new one must not reuse any value below.
     */
    String CREATE_IDENTIFIER = "CREATION_TYPE_DOSSIER";
    /**
     * Empty path: create, update and delete all map to types-dossiers itself and are told apart
     * only by HTTP method (POST, PUT, DELETE); giving one of them a path moves it off the shared
     * resource URL.
     */
    String CREATE_PATH = "";

    String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_TYPE_DOSSIER";
    /**
     * Reads use POST with a JSON body at sub-paths, e.g. a list request goes to POST
     * types-dossiers/obtention/plusieurs, so filters and paging travel in the body rather than in
     * query parameters.
     */
    String GET_MANY_PATH = "obtention/plusieurs";

    String GET_ONE_IDENTIFIER = "OBTENTION_UN_TYPE_DOSSIER";
    String GET_ONE_PATH = "obtention/un";

    String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_TYPE_DOSSIER";
    String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";

    String UPDATE_IDENTIFIER = "MISE_A_JOUR_TYPE_DOSSIER";
    String UPDATE_PATH = "";

    String DELETE_IDENTIFIER = "SUPPRESSION_TYPE_DOSSIER";
    /**
     * Delete shares the empty path with update but uses the DELETE method and still consumes a
     * JSON body, so clients must send a body with the DELETE request.
     */
    String DELETE_PATH = "";

    /* Create */

    @JsonbPropertyOrder({"code", "name", "auditWho", "auditSession"})
    class FolderTypeCreateRequestDto extends AbstractCodableNamableCreateRequestJsonDto  {}

    /**
     * Documented as 201 with a CreateResponseDto body; since the method returns a bare Response,
     * the compiler does not check that the implementation matches this schema.
     */
    @Path(CREATE_PATH)
    @POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = CREATE_IDENTIFIER, summary = "Création d'un type de dossier", description = "Ce service permet de créer un type de dossier")
    @APIResponse(responseCode = "201", content = @Content(schema = @Schema(implementation = CreateResponseDto.class)))
    Response create(FolderTypeCreateRequestDto request);

    /* Get many */

    class FolderTypeGetManyResponseDto extends AbstractGetByPageResponseDto<FolderTypeDto> {

        /**
         * Appears as donnees in JSON: renaming the Java field leaves the wire format unchanged,
         * while changing the annotation value breaks clients that read donnees.
         */
        @JsonbProperty("donnees")
        @Getter @Setter
        private List<FolderTypeDto> datas;
    }

    /**
     * The result is documented as a page of FolderTypeDto held under donnees, plus whatever paging
     * fields AbstractGetByPageResponseDto contributes.
     */
    @Path(GET_MANY_PATH)
    @POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = GET_MANY_IDENTIFIER, description = "Ce service permet d'obtenir des types de dossiers")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = FolderTypeGetManyResponseDto.class)))
    Response getMany(GetManyRequestDto request);

    /* Get one */

    @Path(GET_ONE_PATH)
    @POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = GET_ONE_IDENTIFIER, description = "Ce service permet d'obtenir un type de dossier")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = FolderTypeDto.class)))
    Response getOne(GetOneRequestDto request);

    /* Get by business identifier */

    @Path(GET_BY_IDENTIFIER_PATH)
    @POST @Consumes(MediaType.APPLICATION_JSON) @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER, description = "Ce service permet d'obtenir par identifiant un type dossier")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = FolderTypeDto.class)))
    Response getByIdentifier(GetByIdentifierRequestDto request);

    /* Update one */

    @JsonbPropertyOrder({"identifier", "code", "name", "auditWho", "auditSession"})
    class FolderTypeUpdateRequestDto extends AbstractCodableNamableUpdateRequestJsonDto {}

    /**
     * Update and delete may produce plain text as well as JSON, so clients should check the
     * Content-Type before parsing the body.
     */
    @Path(UPDATE_PATH)
    @PUT @Consumes(MediaType.APPLICATION_JSON) @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Operation(operationId = UPDATE_IDENTIFIER, description = "Ce service permet de mettre à jour un type dossier")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
    Response update(FolderTypeUpdateRequestDto request);

    /* Delete one */

    @Path(DELETE_PATH)
    @DELETE @Consumes(MediaType.APPLICATION_JSON) @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Operation(operationId = DELETE_IDENTIFIER, description = "Ce service permet de supprimer un type dossier")
    @APIResponse(responseCode = "200", content = @Content(schema = @Schema(implementation = IdentifiableResponseDto.class)))
    Response delete(DeleteOneRequestDto request);

}
