/*
 * Each synchronized getStream call loads initial data again through InitialDataLoader and returns
 * that stream wrapped in u.
 */
package app.data;

import app.alarm.service.InitialDataLoader;

import g.a.b_2;
import g.a.n_2;
import g.a.z.e.e.u;

public class StreamProvider {
	public final InitialDataLoader dataConnection;

	public StreamProvider(InitialDataLoader dataConnection) {
		this.dataConnection = dataConnection;
	}


	public synchronized b_2 getStream() {
		n_2 stream = dataConnection.loadInitialData();
		return new u<>(stream);
	}


}
