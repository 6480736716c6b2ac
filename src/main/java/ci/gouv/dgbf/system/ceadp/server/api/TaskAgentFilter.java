/*
 * Filter for task-agent queries that adds four identifiers (folder, activity, task, agent
 * identity) to the base identifiable filter. doInitialize reads them out of a FilterDto and toDto
 * writes them back, each through static accessors keyed by French JSON field names such as
 * idDossier. Because the accessors are static, callers can also read or set a single field on a
 * FilterDto without building the filter.
 */
package ci.gouv.dgbf.system.ceadp.server.api;

import ci.gouv.dgbf.extension.server.service.api.AbstractIdentifiableFilter;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter @Setter
@NoArgsConstructor
public class TaskAgentFilter extends AbstractIdentifiableFilter {

	/**
	 * These fields are set from a FilterDto only in doInitialize; Lombok setters change them here
	 * alone, and a FilterDto sees the change only when toDto runs.
	 */
	String folderIdentifier;
	String activityIdentifier;
	String taskIdentifier;
	String agentIdentityIdentifier;

	/* Json Field Names */

	public static final String JSON_FOLDER_IDENTIFIER = "idDossier";
	public static final String JSON_ACTIVITY_IDENTIFIER = "idActivite";
	public static final String JSON_TASK_IDENTIFIER = "idTache";
	public static final String JSON_AGENT_IDENTITY_IDENTIFIER = "idIdentiteAgent";

	public TaskAgentFilter(FilterDto dto) {
		super(dto);
	}
	
	@Override
	protected void doInitialize(FilterDto filter) {
		// Base fields are read first, then the four identifiers; the order among the four is free
		// since each reads a different field name.
		super.doInitialize(filter);
		this.taskIdentifier = getTaskIdentifier(filter);
		this.agentIdentityIdentifier = getAgentIdentityIdentifier(filter);
		this.folderIdentifier = getFolderIdentifier(filter);
		this.activityIdentifier = getActivityIdentifier(filter);
	}
	
	@Override
	protected void toDto(FilterDto filter) {
		// Mirror of doInitialize: base fields are written first, then each identifier under the
		// same JSON name it was read from, so a round trip keeps all four keys.
		super.toDto(filter);
		setTaskIdentifier(filter,taskIdentifier);
		setAgentIdentityIdentifier(filter,agentIdentityIdentifier);
		setFolderIdentifier(filter,folderIdentifier);
		setActivityIdentifier(filter,activityIdentifier);
	}
	
	/**
	 * Writes under idDossier by passing the base set helper two lambdas, one that reads a field's
	 * current string and one that stores identifier.
	 */
	public static void setFolderIdentifier(FilterDto filter, String identifier) {
		set(filter,JSON_FOLDER_IDENTIFIER, f -> f.getValueAsString(), f -> f.setValueAsString(identifier));
	}
	
	public static String getFolderIdentifier(FilterDto filter) {
		// Returns the value of the field named idDossier, read as a string.
		return get(filter, d -> d.getFieldValueAsStringByName(JSON_FOLDER_IDENTIFIER));
	}
	
	public static void setActivityIdentifier(FilterDto filter, String identifier) {
		set(filter,JSON_ACTIVITY_IDENTIFIER, f -> f.getValueAsString(), f -> f.setValueAsString(identifier));
	}
	
	public static String getActivityIdentifier(FilterDto filter) {
		return get(filter, d -> d.getFieldValueAsStringByName(JSON_ACTIVITY_IDENTIFIER));
	}
	
	public static void setTaskIdentifier(FilterDto filter, String identifier) {
		set(filter,JSON_TASK_IDENTIFIER, f -> f.getValueAsString(), f -> f.setValueAsString(identifier));
	}
	
	public static String getTaskIdentifier(FilterDto filter) {
		return get(filter, d -> d.getFieldValueAsStringByName(JSON_TASK_IDENTIFIER));
	}
	
	/**
	 * Reads the same idIdentiteAgent key that setAgentIdentityIdentifier writes, keeping reads and
	 * writes symmetric.
	 */
	public static String getAgentIdentityIdentifier(FilterDto filter) {
		return get(filter, d -> d.getFieldValueAsStringByName(JSON_AGENT_IDENTITY_IDENTIFIER));
	}
	
	public static void setAgentIdentityIdentifier(FilterDto filter,String identifier) {
		set(filter,JSON_AGENT_IDENTITY_IDENTIFIER, f -> f.getValueAsString(), f -> f.setValueAsString(identifier));
	}
}
