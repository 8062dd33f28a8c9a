/*
 * Plain data holder for one station, set through its setters and read by MetroActivity for drawing
 * and travel times.
 */
package ir.ixvito.metromap;

public class Placemark {
	/**
	 * coordinates holds "longitude,latitude" text, split at its last comma by
	 * MetroActivity.parsecoor.
	 */
	String name, coordinates;
	/**
	 * goTime and returnTime are summed across stations by MetroActivity's tap handler.
	 */
	int number,line,goTime,returnTime;
	
	public int getLine() {
		return line;
	}
	public void setLine(int line) {
		this.line = line;
	}
	public int getGoTime() {
		return goTime;
	}
	public void setGoTime(int goTime) {
		this.goTime = goTime;
	}
	public int getReturnTime() {
		return returnTime;
	}
	public void setReturnTime(int returnTime) {
		this.returnTime = returnTime;
	}
	public String getName() {
		return name;
	}
	public void setName(String title) {
		this.name = title;
	}
	public String getCoordinates() {
		return coordinates;
	}
	public void setCoordinates(String coordinates) {
		this.coordinates = coordinates;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}

}
