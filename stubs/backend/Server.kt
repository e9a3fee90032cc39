/*
 * Stand-in for the three HTTP services the app talks to: its own backend
 * (…/admin/index.php/api/v-3/user/), SaltEdge (…/saltedge/api/partners/v1/) and Volt (…/volt/),
 * all on one local server (JDK HttpServer, 127.0.0.1). This file: the server, the router, the
 * envelope ({success, message, data} with data AES-encrypted + Base64 by the app's own
 * RequestSigner, requests {"json_data": <AES+Base64>} read back with BaseResponse.getDecryptData)
 * and the credential check (Expires-at + Signature required, never verified; access_token /
 * device_id decrypted and matched against the tokens this server issued, 401 otherwise).
 * Start: `java -cp <build classes>:<gson>:<kotlin-stdlib>:<android-all> backend.ServerKt [port]`
 * (0 = any free port) prints the base URL and logs the one-time codes; android-all is needed
 * because the app's crypto uses android.util.Base64. In tests: `FakeBackend().start(0)`, then set
 * the system property daali.backend (app.di.NetworkModule) to its baseUrl.
 */
package backend

import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

const val APP_BASE = "/admin/index.php/api/v-3/user/"
const val SALTEDGE_BASE = "/saltedge/api/partners/v1/"
const val VOLT_BASE = "/volt/"

/** An answer with a non-success status; the body is the plain ErrorResponse the app shows. */
class HttpError(val code: Int, message: String) : RuntimeException(message)

class Reply(val code: Int, val body: String, val headers: Map<String, String> = emptyMap(),
            val contentType: String = "application/json", val bytes: ByteArray? = null)

/** Which headers a route requires: E (signing), E+T (signing + issued token), none (Volt). */
enum class Guard { SIGNED, SESSION, OPEN }

class Route(val verb: String, val pattern: List<String>, val guard: Guard, val handler: Call.() -> Reply)

class RouteTable(val state: State) {
    val routes = mutableListOf<Route>()
    fun add(verb: String, path: String, guard: Guard = Guard.SESSION, h: Call.() -> Reply) {
        routes += Route(verb, path.split('/'), guard, h)
    }
    fun get(path: String, guard: Guard = Guard.SESSION, h: Call.() -> Reply) = add("GET", path, guard, h)
    fun post(path: String, guard: Guard = Guard.SESSION, h: Call.() -> Reply) = add("POST", path, guard, h)
    fun put(path: String, guard: Guard = Guard.SESSION, h: Call.() -> Reply) = add("PUT", path, guard, h)
    fun delete(path: String, guard: Guard = Guard.SESSION, h: Call.() -> Reply) = add("DELETE", path, guard, h)

    /** Same verb and segment count; literal segments win over {params} (Partner/map before Partner/{type}). */
    fun match(verb: String, segs: List<String>): Pair<Route, Map<String, String>>? = routes
        .filter { r -> r.verb == verb && r.pattern.size == segs.size &&
            r.pattern.indices.all { r.pattern[it].startsWith("{") || r.pattern[it] == segs[it] } }
        .maxByOrNull { r -> r.pattern.count { !it.startsWith("{") } }
        ?.let { r -> r to r.pattern.indices.filter { r.pattern[it].startsWith("{") }
            .associate { r.pattern[it].trim('{', '}') to segs[it] } }
}

/** One request as the handlers see it: path params, query, decrypted body, uploaded files, the user. */
class Call(
    val server: FakeBackend, val verb: String, val params: Map<String, String>, val query: Map<String, String>,
    val headers: Headers, val body: JsonObject, val files: Map<String, ByteArray>, val session: Session?
) {
    val state: State get() = server.state
    val user: User get() = session?.let { state.userById(it.userId) } ?: throw HttpError(401, "Session expired, Please login again")
    fun p(name: String): String = params.getValue(name)
    fun q(name: String): String = query[name].orEmpty()
    fun qInt(name: String, def: Int = 0): Int = query[name]?.toDoubleOrNull()?.toInt() ?: def
    fun qDouble(name: String): Double? = query[name]?.toDoubleOrNull()
    fun s(key: String): String = body.get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()
    fun i(key: String, def: Int = 0): Int = s(key).toDoubleOrNull()?.toInt() ?: if (s(key) == "true") 1 else def
    fun d(key: String): Double = s(key).toDoubleOrNull() ?: 0.0
    fun b(key: String): Boolean = s(key) == "true" || s(key) == "1"
    fun need(key: String, what: String = key.replace('_', ' ')): String = s(key).ifBlank { throw HttpError(400, "Please enter $what") }
}

// ---- JSON and envelope helpers shared by the route files ----

val gson: Gson = Gson()

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), json(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(json(it)) } }
    else -> gson.toJsonTree(v)
}

fun obj(vararg kv: Pair<String, Any?>): JsonObject = JsonObject().also { o -> kv.forEach { (k, v) -> o.add(k, json(v)) } }

fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()

fun JsonObject.copy(vararg kv: Pair<String, Any?>): JsonObject = deepCopy().also { o -> kv.forEach { (k, v) -> o.add(k, json(v)) } }

/** Success envelope: data is the JSON of [data], AES-encrypted and Base64 (null data stays null). */
fun data(data: Any?, code: Int = 200, message: String = ""): Reply =
    Reply(code, obj("success" to true, "message" to message,
        "data" to data?.let { RequestSigner.encryptAes(json(it).toString()) }).toString())

fun ok(data: Any?) = data(data, 200)
fun created(message: String, data: Any? = null) = data(data, 201, message)
fun done(message: String) = data(null, 200, message)
fun record(x: Any?) = obj("records" to x)

/** RecordResponseList: current_row is the page index the app counts up from 0. */
fun page(all: List<Any?>, call: Call, limit: Int = call.qInt("limit", 10).coerceAtLeast(1), row: Int = call.qInt("current_row")): JsonObject {
    val items = all.drop(row * limit).take(limit)
    return obj("records" to items, "pagination" to obj("num_rows" to items.size, "limit" to limit, "current_row" to row, "total" to all.size))
}

fun decryptRequest(enc: String): JsonObject? =
    runCatching { BaseResponse(true, null, enc).getDecryptData(JsonObject::class.java) as JsonObject? }.getOrNull()

class FakeBackend(val state: State = State()) {
    private val app = RouteTable(state).apply { authRoutes(); profileRoutes(); partnerRoutes(); walletRoutes(); activityRoutes(); bankingRoutes() }
    private val saltEdge = RouteTable(state).apply { saltEdgeRoutes() }
    private val volt = RouteTable(state).apply { voltRoutes() }
    private val pages = RouteTable(state).apply { pageRoutes() }
    private var http: HttpServer? = null

    /** Set to make every E+T call answer 401 (reaches the app's session-expired paths). */
    @Volatile var forceUnauthorized = false
    /** Set to make every call answer 502 with a gateway's HTML page instead of JSON. */
    @Volatile var gatewayDown = false
    val port: Int get() = http!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val appUrl: String get() = baseUrl + APP_BASE
    val saltEdgeUrl: String get() = baseUrl + SALTEDGE_BASE
    val voltUrl: String get() = baseUrl + VOLT_BASE

    fun start(port: Int = 0): FakeBackend = apply {
        state.host = { baseUrl }
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "fake-backend").apply { isDaemon = true } }
            createContext("/") { ex -> serve(ex) }
            start()
        }
    }

    fun stop() { http?.stop(0); http = null }

    private fun serve(ex: HttpExchange) {
        val reply = if (gatewayDown) Reply(502, "<html><body><h1>502 Bad Gateway</h1></body></html>", contentType = "text/html") else try { dispatch(ex) } catch (e: HttpError) {
            Reply(e.code, obj("success" to false, "message" to e.message).toString())
        } catch (e: Exception) {
            Reply(500, obj("success" to false, "message" to (e.message ?: e.toString())).toString())
        }
        if (System.getProperty("backend.debug") != null) System.out.println("BACKEND ${ex.requestMethod} ${ex.requestURI} -> ${reply.code} ${reply.body.take(300)}")
        val bytes = reply.bytes ?: reply.body.toByteArray()
        ex.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        ex.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(ex: HttpExchange): Reply {
        val path = ex.requestURI.rawPath
        val (table, rest) = when {
            path.startsWith(APP_BASE) -> app to path.removePrefix(APP_BASE)
            path.startsWith(SALTEDGE_BASE) -> saltEdge to path.removePrefix(SALTEDGE_BASE)
            path.startsWith("/api/partners/v1/") -> saltEdge to path.removePrefix("/api/partners/v1/")
            path.startsWith(VOLT_BASE) -> volt to path.removePrefix(VOLT_BASE)
            path.startsWith("/files/") || path.startsWith("/saltedge/connect/") -> pages to path
            else -> volt to path.removePrefix("/")
        }
        val segs = rest.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val (route, params) = table.match(ex.requestMethod, segs)
            ?: throw HttpError(404, "No route for ${ex.requestMethod} $path")
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val raw = ex.requestBody.readBytes()
        val files = mutableMapOf<String, ByteArray>()
        val body = readBody(ex.requestHeaders.getFirst("Content-Type").orEmpty(), raw, files, table === app)
        if (route.guard != Guard.OPEN && (ex.requestHeaders.getFirst("Expires-at").isNullOrEmpty() ||
                ex.requestHeaders.getFirst("Signature") == null)) throw HttpError(400, "Missing request signature")
        synchronized(state) {
            val session = if (route.guard == Guard.SESSION) authenticate(ex.requestHeaders) else null
            return route.handler(Call(this, ex.requestMethod, params, query, ex.requestHeaders, body, files, session))
        }
    }

    private fun authenticate(h: Headers): Session {
        if (forceUnauthorized) throw HttpError(401, "Session expired, Please login again")
        val creds = listOf("access_token", "device_id").mapNotNull { h.getFirst(it) }
            .flatMap { listOf(it, decryptText(it)) }.filter { it.isNotEmpty() }
        return creds.firstNotNullOfOrNull { state.sessionFor(it) } ?: throw HttpError(401, "Session expired, Please login again")
    }

    private fun decryptText(s: String): String =
        runCatching { BaseResponse(true, null, s).getDecryptData(String::class.java) as String? }.getOrNull()
            ?: runCatching { BaseResponse(true, null, s).getDecryptData(JsonElement::class.java).toString() }.getOrNull().orEmpty()

    /** App bodies are {"json_data": enc} (or {"data": enc}) or multipart with a json_data part; third parties send plain JSON. */
    private fun readBody(type: String, raw: ByteArray, files: MutableMap<String, ByteArray>, encrypted: Boolean): JsonObject {
        if (raw.isEmpty()) return JsonObject()
        if (type.startsWith("multipart/")) {
            val boundary = "--" + type.substringAfter("boundary=").trim('"')
            var fields = JsonObject()
            String(raw, Charsets.ISO_8859_1).split(boundary).forEach { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val value = part.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                val bytes = value.toByteArray(Charsets.ISO_8859_1)
                if (head.contains("filename=")) files[name] = bytes
                else if (name == "json_data") fields = decryptRequest(String(bytes, Charsets.UTF_8)) ?: fields
                else fields.addProperty(name, String(bytes, Charsets.UTF_8))
            }
            return fields
        }
        val plain = runCatching { JsonParser.parseString(String(raw, Charsets.UTF_8)) }.getOrNull()
        if (plain == null || !plain.isJsonObject) return JsonObject()
        val o = plain.asJsonObject
        if (!encrypted) return o
        val enc = listOf("json_data", "data").firstNotNullOfOrNull { k -> o.get(k)?.takeIf { it.isJsonPrimitive }?.asString }
            ?: return o
        return decryptRequest(enc) ?: throw HttpError(400, "Invalid request data")
    }
}

fun main(args: Array<String>) {
    val server = FakeBackend().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    server.state.log = { println(it) }
    println(server.baseUrl)
    println("app: ${server.appUrl}")
    println("saltedge: ${server.saltEdgeUrl}")
    println("volt: ${server.voltUrl}")
    Thread.currentThread().join()
}
