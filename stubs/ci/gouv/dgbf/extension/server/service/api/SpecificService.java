// Stand-in for the DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api;

public interface SpecificService {}
