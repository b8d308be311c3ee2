/*
 * Helpers that prepare accounts on the backend replacement and sign the app in. register posts to
 * /users and returns the token and id. signIn does the same with a fresh key pair, then writes the
 * token, private key and Me into the current Koin PreferenceStore, so it needs a started Koin
 * context. call is the general request used by me and referFriend. keyPair generates the keys, and
 * waitFor is the polling loop that keeps the main looper running.
 */
package testsupport

import android.os.Looper
import android.util.Base64
import app.prefs.store.PreferenceStore
import com.tordatix.helium.datamodel.Me
import java.security.KeyPairGenerator
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** POST /users on the backend replacement; returns the access token and the user id. */
fun Backend.register(name: String, gender: String, pubkey: String?): Pair<String, String> {
    // Every test account is 30 and carries the same placeholder captcha answer.
    val body = JSONObject().put("name", name).put("age", 30).put("gender", gender)
        .put("android_recaptcha_response", "test").put("pubkey", pubkey)
    val request = Request.Builder().url("$url/users")
        .post(body.toString().toRequestBody("application/json".toMediaType())).build()
    // A non-200 answer fails the test at once, before the body is parsed.
    OkHttpClient().newCall(request).execute().use { response ->
        assertEquals(200, response.code)
        val json = JSONObject(response.body!!.string())
        return json.getString("token") to json.getString("userId")
    }
}

/**
 * Registers [name] on the backend and signs the app in as that user: the token, the private key and
 * a Me holding the public key go into the app's PreferenceStore. Returns the token and the user id.
 */
fun Backend.signIn(name: String, gender: String): Pair<String, String> {
    val (publicKey, privateKey) = keyPair()
    // The public key is sent to the server; the private key stays only in the app's store.
    val (token, id) = register(name, gender, publicKey)
    // Writes into whichever PreferenceStore the current Koin context holds.
    GlobalContext.get().get<PreferenceStore>().apply {
        this.token = token
        privateRasKey = privateKey
        me = Me(id = id, name = name, pubkey = publicKey)
    }
    return token to id
}

/** GET /me on the backend as the user of [token]. */
fun Backend.me(token: String): JSONObject = JSONObject(call(token, "GET", "/me"))

/** [method] [path] on the backend as the user of [token] (none when null), with an optional JSON body; returns the answer. */
fun Backend.call(token: String?, method: String, path: String, body: JSONObject? = null): String {
    // The token header is added only when a token is given.
    val request = Request.Builder().url("$url$path").apply { token?.let { header("x-access-token", it) } }
        .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
    // The body is returned whatever the status; unlike register, nothing here checks the code.
    OkHttpClient().newCall(request).execute().use { return it.body!!.string() }
}

/** A friend joins through the referral code [code] and adds a photo, which makes the referral count. */
fun Backend.referFriend(code: String) {
    val join = JSONObject().put("name", "Friend").put("age", 30).put("gender", "m")
        .put("android_recaptcha_response", "test").put("jointoken", code)
    // The friend signs up with the referral code as jointoken, and no token is sent.
    val friend = JSONObject(call(null, "POST", "/users", join)).getString("token")
    // Adding a photo, recorded under a cloudinary public_id, is what makes the referral count.
    call(friend, "POST", "/me/photos2", JSONObject().put("cloudinary", JSONObject().put("public_id", "friend-photo")))
}

/** A new RSA key pair as the app keeps it: base64 public key to base64 private key. */
fun keyPair(): Pair<String, String> {
    // 2048-bit RSA; the keys are encoded as X.509 (public) and PKCS#8 (private) bytes before
    // base64.
    val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    // NO_WRAP keeps each key on a single line with no line breaks.
    return Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP) to
        Base64.encodeToString(keys.private.encoded, Base64.NO_WRAP)
}

/** Waits up to [seconds], running the main looper (its clock too, for delays and frames) meanwhile. */
fun waitFor(what: String, seconds: Long = 20, done: () -> Boolean) {
    // The deadline is in wall time, so with the default 20 seconds that is about 200 rounds of the
    // loop.
    val end = System.currentTimeMillis() + seconds * 1000
    // The condition is checked before any waiting, so a condition that is already true returns at
    // once.
    while (!done()) {
        // The timeout is checked only after a false result, so the condition gets a final check
        // even past the deadline.
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        // Moves the main looper's clock forward 50 ms and runs what falls due in that time, such
        // as posted delays and frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A real sleep as well, so background threads such as network and io get time to deliver.
        Thread.sleep(50)
    }
}
