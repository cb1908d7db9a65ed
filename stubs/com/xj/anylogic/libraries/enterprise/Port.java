// Stand-in for the engine's library: a block's port; what is sent goes to the connected port's receiver.
package com.xj.anylogic.libraries.enterprise;

import com.xj.anylogic.engine.ActiveObject;

import java.util.function.Consumer;

public class Port {
	final ActiveObject owner;
	private final Consumer<Entity> receiver;
	Port peer;

	Port(ActiveObject owner, Consumer<Entity> receiver) {
		this.owner = owner;
		this.receiver = receiver;
	}

	public void connect(Port other) {
		peer = other;
		other.peer = this;
	}

	void send(Entity entity) { peer.receiver.accept(entity); }
}
