// Stand-in for Forge's ServerStartingEvent: posted while the server starts.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
}
