/*
 * Holds one parkour arena's layout and live run state. The layout is its start, spawnpoint,
 * checkpoints, numbered checkpoint blocks and end blocks. The run state is the players currently
 * running and each player's last checkpoint location and number. The getters hand out the live
 * lists and maps, so EventMove changes run state by mutating them directly.
 */
package org.melvonix.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.melvonix.utils.Checkpoint;

public class Arena {

	
	String name;
	List<Player> players = new ArrayList<Player>();
	private Location spawnpoint = null;
	private Location start = null;
	private List<Checkpoint> checkpoints = new ArrayList<Checkpoint>();
	/**
	 * New arenas begin locked, and EventMove ignores an arena until this becomes false.
	 */
	private Boolean locked = true;
	/**
	 * Maps a checkpoint block location to its number. EventMove matches entries by block X, Y and
	 * Z.
	 */
	private HashMap<Location, Integer> number = new HashMap<Location, Integer>();
	/**
	 * last and lastnumber are kept in step per player, and are filled and cleared together in
	 * EventMove.
	 */
	private HashMap<Player, Location> last = new HashMap<Player, Location>();
	private HashMap<Player, Integer> lastnumber = new HashMap<Player, Integer>();
	private List<Location> end = new ArrayList<Location>();
	
	public Arena(String name) {
		this.name = name;
	}
	
	public String getName() {
		return this.name;
	}
	
	public void addPlayer(Player p) {
		this.players.add(p);
	}
	
	public List<Player> getPlayers() {
		return this.players;
	}
	
	public int getPlayersSize() {
		return this.players.size();
	}
	
	public void setSpawnpoint(Location location) {
		this.spawnpoint = location;
	}
	
	public void setStart(Location location) {
		this.start = location;
	}
	
	public Location getStart() {
		return this.start;
	}
	
	public Location getSpawnpoint() {
		return this.spawnpoint;
	}
	
	public void addCheckpoint(Checkpoint check) {
		// A checkpoint equal, by Checkpoint's equals, to one already held is not added again.
		if(this.checkpoints.contains(check))
			return;
		else {
			this.checkpoints.add(check);
		}
	}
	
	public List<Checkpoint> getCheckpoints()
	{
		return this.checkpoints;
	}
	
	public HashMap<Location, Integer> getNumber() {
		return this.number;
	}
	
	public HashMap<Player, Integer> getLastNumber() {
		return this.lastnumber;
	}
	
	public HashMap<Player, Location> getLast() {
		return this.last;
	}
	
	public List<Location> getEnd() {
		return this.end;
	}
	
	public Boolean getLocked() {
		return this.locked;
	}
	
	public void setLocked(Boolean lock) {
		this.locked = lock;
	}
	
}
