// Stand-in for the Gloop runtime (the maker's library, served by no registry): only what this plug-in calls.
package io.toro.gloop.service;

public abstract class AbstractConnectionService {

	private final GloopModel input = new GloopModel();
	private final GloopModel output = new GloopModel();
	private String connectionPoolName;

	public GloopModel getInput() {
		return input;
	}

	public GloopModel getOutput() {
		return output;
	}

	public String getConnectionPoolName() {
		return connectionPoolName;
	}

	public void setConnectionPoolName(String connectionPoolName) {
		this.connectionPoolName = connectionPoolName;
	}
}
