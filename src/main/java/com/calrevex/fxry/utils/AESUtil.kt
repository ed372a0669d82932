/*
 * Stateless helper; each call makes its own Cipher, so calls from several threads share no cipher
 * state.
 */
package com.calrevex.fxry.utils

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES 加密（AES/ECB/PKCS5Padding，密钥取前 16 字节，不足补 0，结果为 Base64）
 */
object AESUtil {
    fun encrypt(content: String, key: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // copyOf(16) cuts a longer key and pads a shorter one with zero bytes, always giving a
        // 128-bit key; a 20-byte key keeps its first 16 bytes.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(16), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(content.toByteArray(Charsets.UTF_8)))
    }
}
