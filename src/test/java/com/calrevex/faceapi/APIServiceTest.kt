/*
 * Drives APIService against a server started in-process, turning its callbacks into blocking
 * results. The call helper hands each request an OnResultListener that completes a future with
 * success or failure. The test then follows a fixed order: get a token, register a face, search
 * for it, and search for an unknown face.
 */
package com.calrevex.faceapi

import com.calrevex.faceapi.exception.FaceError
import com.calrevex.faceapi.utils.OnResultListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.StubServer
import java.nio.file.Paths
import java.util.Base64
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class APIServiceTest {
    /**
     * Port 0 takes a free port, and each test instance seeds its own server from the file.
     */
    private val server = StubServer.start(0, Paths.get("stubs/server/seed.json"))

    @After
    fun stop() = server.stop()

    /** Waits for the answer, which comes on OkHttp's thread. */
    private fun <T> call(request: (OnResultListener<T>) -> Unit): Result<T> {
        val answer = CompletableFuture<Result<T>>()
        request(object : OnResultListener<T> {
            override fun onResult(result: T) { answer.complete(Result.success(result)) }
            override fun onError(error: FaceError) { answer.complete(Result.failure(error)) }
        })
        // Waits at most 10 seconds and throws TimeoutException if neither callback runs.
        return answer.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun aRegisteredFaceIsFoundAndAnUnknownOneIsNot() {
        // The property is set before the service is initialised, and the token is fetched before
        // any face call.
        System.setProperty("faceapi.url", server.baseUrl())
        val api = APIService.getInstance()
        api.init(null)
        val faceConfig = server.state().getAsJsonObject("faceConfig")
        call { api.initAccessTokenWithAkSk(it, faceConfig["clientId"].asString, faceConfig["clientSecret"].asString) }.getOrThrow()
        // The "images" are just Base64 of text, so a search matches only the exact registered
        // bytes.
        val face = Base64.getEncoder().encodeToString("face of 5101".toByteArray())
        call { api.reg(it, face, "5101", "fy01") }.getOrThrow()
        val found = call { api.search(it, face, "5101", "fy01") }.getOrThrow()
        assertEquals("5101" to "fy01", found.userId to found.groupId)
        val unknown = Base64.getEncoder().encodeToString("someone else".toByteArray())
        // A face that was never registered fails with a FaceError whose code is 404.
        val error = call { api.search(it, unknown, "5101", "fy01") }.exceptionOrNull() as FaceError
        assertEquals(404, error.code)
        api.release()
    }
}
