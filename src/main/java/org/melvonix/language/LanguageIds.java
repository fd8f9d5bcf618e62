/*
 * Holds the message keys that LanguageHelper.get looks up, one public static field per message.
 * The fields are not final, so assigning one at runtime changes the key used by every later
 * lookup.
 */
package org.melvonix.language;

public class LanguageIds {

	
	/**
	 * Each value must match a key in the bundled language file, or the text shown is "Undefined
	 * string".
	 */
	public static String start = "start";
	public static String resetDone = "reset-done";
	public static String resetFail = "reset-fail";
	public static String stop = "stop";
	/**
	 * EventMove replaces %number in this text with the number of the checkpoint reached.
	 */
	public static String checkpoint = "checkpoint";
	public static String finishNew = "finish-new";
	public static String finishOld = "finish-old";
	public static String finishFail = "finish-fail";
	public static String finishRecord = "finish-record";
	public static String commandCreateDone = "command-create-done";
	public static String commandCreateExist = "command-create-exist";
	public static String commandCreateFail = "command-create-fail";
	public static String commandListLine = "command-list-line";
	public static String commandListEmpty = "command-list-empty";
	public static String commandSaveDone = "command-save-done";
	public static String commandSaveError = "command-save-error";
	public static String commandSpawnDone = "command-spawn-done";
	public static String commandSpawnFail = "command-spawn-fail";
	public static String commandDeleteDone = "command-delete-done";
	/**
	 * ArenaSetStartCommand replaces %arena in this text with the arena name the player typed.
	 */
	public static String arenaNoName = "arena-no-name";
	public static String commandSetpointDone = "command-setpoint-done";
	public static String pointFail = "point-fail";
	public static String titleGame = "title-game";
	public static String titlePoint = "title-point";
	public static String subtitleStart = "subtitle-start";
	public static String subtitleFinish = "subtitle-finish";
	public static String subtitlePoint = "subtitle-point";
	/**
	 * ArenaSetStartCommand also replaces %arena in this text.
	 */
	public static String commandStartDone = "command-start-done";
	/**
	 * Sent when the start command has any argument count other than two.
	 */
	public static String commandStartFail = "command-start-fail";
	public static String permissions = "permissions";
	public static String commandParkourLine1 = "command-parkour-line1";
	public static String commandParkourLine2 = "command-parkour-line2";
	
	
}
