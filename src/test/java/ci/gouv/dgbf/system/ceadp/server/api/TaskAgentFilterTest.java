/*
 * Checks that a TaskAgentFilter turned into a FilterDto and read back through the FilterDto
 * constructor keeps each of its four identifiers in its own field.
 */
package ci.gouv.dgbf.system.ceadp.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TaskAgentFilterTest {

	@Test
	void roundTripKeepsEachIdentifierInItsOwnField() {
		TaskAgentFilter filter = new TaskAgentFilter();
		filter.setFolderIdentifier("D-1");
		filter.setActivityIdentifier("A-1");
		filter.setTaskIdentifier("T-1");
		filter.setAgentIdentityIdentifier("I-1");
		TaskAgentFilter read = new TaskAgentFilter(filter.toDto());
		assertEquals("D-1", read.getFolderIdentifier());
		assertEquals("A-1", read.getActivityIdentifier());
		assertEquals("T-1", read.getTaskIdentifier());
		assertEquals("I-1", read.getAgentIdentityIdentifier());
		// The assertion expects a null identifier to leave no field behind, so three of the four
		// remain.
		filter.setAgentIdentityIdentifier(null);
		assertEquals(3, filter.toDto().getFields().size());
	}
}
