package com.renvalio.app.net.command.mechanoid;

/**
 * Listener for the Mechanoid operation service, provided app-wide by JEApplicationModule. No
 * screen subscribes to it.
 */
public class OpsServiceListener {
}
