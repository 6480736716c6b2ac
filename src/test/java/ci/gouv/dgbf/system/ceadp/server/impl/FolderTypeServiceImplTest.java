/*
 * Exercises the folder-type endpoints over HTTP under Quarkus with REST Assured, posting JSON to
 * paths under /types-dossiers and checking statuses and JSON bodies. call builds each request, and
 * create posts a code and name, expects 201 and returns the new identifier. Stored types persist
 * across tests in the same application, so each test uses codes and names of its own and looks
 * entries up by identifier or filter.
 */
package ci.gouv.dgbf.system.ceadp.server.impl;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.response.ValidatableResponse;

import java.util.List;

import org.junit.jupiter.api.Test;

@QuarkusTest
class FolderTypeServiceImplTest {

	static ValidatableResponse call(String method, String path, String body) {
		// A JSON body is sent with every method, DELETE included, since the services read the
		// identifier from it.
		return given().contentType("application/json").body(body).request(method, "/types-dossiers" + path).then();
	}

	static String create(String code, String name) {
		// The JSON is built by concatenation, so the code and name must not contain quotes or
		// backslashes.
		return call("POST", "", "{\"code\":\"" + code + "\",\"name\":\"" + name + "\"}").statusCode(201).extract().path("identifier");
	}

	@Test
	void createsAndReadsBackByIdentifierFilterAndPage() {
		// R2 is created first, so R1 coming first on reads shows that sorting goes by code rather
		// than by insertion order.
		create("R2", "Recette");
		String identifier = create("R1", "Recette");
		call("POST", "/obtention/par-identifiant", "{\"identifier\":\"" + identifier + "\"}").statusCode(200).body("code", equalTo("R1"));
		call("POST", "/obtention/un", "{\"filter\":{\"fields\":[{\"name\":\"code\",\"value\":\"R1\"}]}}").statusCode(200).body("identifier", equalTo(identifier));
		// Page 1 of size 1 skips R1 and returns only R2, while count stays 2. The data list
		// appears under the JSON key donnees. The count relies on no other test creating the name
		// Recette.
		call("POST", "/obtention/plusieurs", "{\"filter\":{\"fields\":[{\"name\":\"name\",\"value\":\"Recette\"}]},\"pageIndex\":1,\"pageSize\":1}")
				.statusCode(200).body("count", equalTo(2)).body("donnees.code", equalTo(List.of("R2")));
	}

	@Test
	void updatesAndDeletes() {
		String identifier = create("M1", "Marché");
		String reference = "{\"identifier\":\"" + identifier + "\"}";
		call("PUT", "", "{\"identifier\":\"" + identifier + "\",\"code\":\"M2\",\"name\":\"Marché public\"}").statusCode(200).body("identifier", equalTo(identifier));
		call("POST", "/obtention/par-identifiant", reference).statusCode(200).body("code", equalTo("M2")).body("name", equalTo("Marché public"));
		call("DELETE", "", reference).statusCode(200);
		// The first delete removed the entry, so find now returns null and the delete answers 404.
		call("DELETE", "", reference).statusCode(404);
		call("POST", "/obtention/par-identifiant", reference).statusCode(404);
	}

	@Test
	void rejectsBlankCodeAndUnknownIdentifier() {
		call("POST", "", "{\"code\":\" \",\"name\":\"Engagement\"}").statusCode(400);
		// The body has no code, so the update of an existing identifier fails validation with 400.
		call("PUT", "", "{\"identifier\":\"" + create("E1", "Engagement") + "\",\"name\":\"Engagement\"}").statusCode(400);
		// The unknown identifier is checked before the fields, and the 404 text echoes it.
		call("PUT", "", "{\"identifier\":\"inconnu\",\"code\":\"E1\",\"name\":\"Engagement\"}").statusCode(404).body(containsString("inconnu"));
		call("POST", "/obtention/un", "{\"filter\":{\"fields\":[{\"name\":\"code\",\"value\":\"inconnu\"}]}}").statusCode(404);
	}

	@Test
	void servesTheOpenApiDescription() {
		// Expects the text CREATION_TYPE_DOSSIER somewhere in the generated OpenAPI document.
		given().get("/q/openapi").then().statusCode(200).body(containsString("CREATION_TYPE_DOSSIER"));
	}
}
