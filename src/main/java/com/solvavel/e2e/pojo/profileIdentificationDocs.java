/*
 * Describes one document by Id, Path and FileName strings and an int TrackingState, each with a
 * getter and setter. toString can read TrackingState even though that field is declared last,
 * because field order does not limit use inside methods. Its output lists Id first.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class profileIdentificationDocs implements Serializable{
		private String Path;
		private String FileName;
		private String Id;
		@Override
		public String toString() {
			return "profileIdentificationDocs [Id=" + Id + ", Path=" + Path + ", FileName=" + FileName + ", TrackingState=" + TrackingState + "]";
		}
		public String getPath() {
			return Path;
		}
		public void setPath(String path) {
			Path = path;
		}
		public String getFileName() {
			return FileName;
		}
		public void setFileName(String fileName) {
			FileName = fileName;
		}
		public String getId() {
			return Id;
		}
		public void setId(String id) {
			Id = id;
		}
		public int getTrackingState() {
			return TrackingState;
		}
		public void setTrackingState(int trackingState) {
			TrackingState = trackingState;
		}
		private int TrackingState;
}
