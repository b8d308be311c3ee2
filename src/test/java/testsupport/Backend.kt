/*
 * Runs the stub server as a child node process on a free port. start finds a port, launches the
 * process with output going to a temp log, and polls until the port accepts connections. It then
 * sets the base-URL properties and returns the handle. stop clears those properties, ends the
 * process and deletes the log.
 */
package testsupport

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.TimeUnit

/**
 * The backend replacement (stubs/backend/server.js) on a free loopback port, for one test: a fresh
 * server, so each test starts from the server's data file alone. [start] also points the app's
 * base-URL settings (helium.api.url, helium.socket.url, helium.media.url) at it; [stop] undoes them.
 */
class Backend private constructor(val port: Int, private val process: Process, private val log: File) {

    /**
     * No trailing slash; the paths used with it start with "/".
     */
    val url: String get() = "http://127.0.0.1:$port"

    fun stop() {
        System.clearProperty("helium.api.url")
        System.clearProperty("helium.socket.url")
        System.clearProperty("helium.media.url")
        // destroy asks the process to end, and waitFor gives it at most 10 seconds before moving
        // on.
        process.destroy()
        process.waitFor(10, TimeUnit.SECONDS)
        log.delete()
    }

    companion object {
        fun start(): Backend {
            // Binds port 0 to get a free port, then releases it for node to use.
            val port = ServerSocket(0).use { it.localPort }
            val log = File.createTempFile("backend", ".log")
            // The script path is relative to the working directory, so the tests must run from the
            // directory that holds stubs.
            val process = ProcessBuilder("node", "stubs/backend/server.js")
                .apply { environment()["PORT"] = port.toString() }
                .redirectErrorStream(true)
                .redirectOutput(log)
                .start()
            // Allows 15 seconds for the server to start listening.
            val deadline = System.currentTimeMillis() + 15_000
            // Each failed connection attempt means the server is not listening yet.
            while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
                // If node has exited, the check fails with the log contents, which usually hold
                // the reason.
                check(process.isAlive) { "the backend stopped: " + log.readText() }
                check(System.currentTimeMillis() < deadline) { "the backend did not listen on $port" }
                Thread.sleep(50)
            }
            // The API URL ends in a slash, while the socket and media URLs do not.
            System.setProperty("helium.api.url", "http://127.0.0.1:$port/")
            System.setProperty("helium.socket.url", "http://127.0.0.1:$port")
            System.setProperty("helium.media.url", "http://127.0.0.1:$port")
            return Backend(port, process, log)
        }
    }
}
