/*
 * Each test gets its own server: the base URL is published only between before() and after(),
 * which clears it again and stops the server.
 */
package server

import org.junit.rules.ExternalResource

/** Starts the replacement server on a free loopback port and points the code's server URLs at it (wlanpass.server). */
class ServerRule : ExternalResource() {
    lateinit var server: WlanpassServer

    override fun before() {
        server = WlanpassServer.start(0)
        System.setProperty("wlanpass.server", server.baseUrl())
    }

    override fun after() {
        System.clearProperty("wlanpass.server")
        server.stop()
    }
}
