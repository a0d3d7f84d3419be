/*
 * Sends HTTP requests and returns the response body as text, or null when the request fails. A
 * POST sends the parameter pairs as one JSON object in the body. A GET appends them to the URL as
 * an encoded query. Both paths read the body through readStream before the connection is closed.
 */
package com.elnotor.mom.ui.payment.ccavenue.utility

import android.util.Pair
import com.facebook.HttpMethod
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

class ServiceHandler {

    companion object {
        // constant
        const val GET = 1
        const val POST = 2
        var response: String? = null
    }
    /**
     * Making service call
     * @url - url to make request
     * @method - http request method
     */
    fun makeServiceCall(url: String, method:Int): String? {
        // Delegates with no parameters, so a GET goes to the URL unchanged and a POST sends an
        // empty JSON object.
        return this.makeServiceCall(url, method,null);
    }

    /**
     * Making service call
     * @url - url to make request
     * @method - http request method
     * @params - http request params
     */
    fun makeServiceCall(url: String?, method:Int, params:List<Pair<String, String?>>?): String? {

        // http client
        if(method == POST) {
            // request method is POST
            try {

                val obj = URL(url)
                var conn: HttpURLConnection? = null
                try {
                    conn=URLConnectionInstrumentation.openConnection( obj.openConnection()) as HttpURLConnection
                    conn.requestMethod="POST"
                    // Set read timeout to 5 seconds
                    conn.readTimeout = 5000
                    // Only the POST path sets timeouts: 5 seconds to read and 10 seconds to
                    // connect.
                    conn.connectTimeout = 10000
                    conn.doOutput=true
                    conn.doInput=true
                    conn.requestMethod=HttpMethod.POST.name
                    val outputStream = conn.outputStream
                    val jsonObject = JSONObject()
                    if (params != null) {
                        for (next in params) {
                            // A later pair with the same key replaces an earlier one, and a null
                            // value leaves the key out, since JSONObject.put removes a key set to
                            // null.
                            jsonObject.put(next.first, next.second)
                        }
                    }
                    outputStream.write(jsonObject.toString().toByteArray())
                    outputStream.flush()
                    outputStream.close()
                    // Any status other than 200 skips reading and falls through to return null.
                    if (conn.responseCode == 200) {
                        val inputStream= BufferedInputStream(conn.inputStream)
                        return readStream(inputStream)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally{
                    // The finally block runs after readStream has built the return value, so the
                    // body is fully read before disconnect.
                    conn?.disconnect()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        } else {
            // appending params to url
            var url = url
            if (params != null && params.isNotEmpty()) {
                val paramString = getQuery(params)
                // No "?" or "&" is added before the query, so the caller's url must already end
                // where the query begins.
                url += paramString
            }
            try {
                val obj = URL(url)
                var conn: HttpURLConnection? = null
                try {
                    conn= URLConnectionInstrumentation.openConnection(obj.openConnection()) as HttpURLConnection
                    // receive response as inputStream
                    val inputStream=BufferedInputStream(conn.inputStream)
                    // convert inputstream to string
                    return readStream(inputStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally{
                    conn?.disconnect()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
        }
        // Reached on a non-200 POST response or after any caught exception, so callers must treat
        // null as failure.
        return null
    }

    /**
     * Joins the pairs as URL-encoded key=value parts separated by "&", for example (a, "x y") and
     * (b, "1") give a=x+y&b=1.
     */
    private fun getQuery(params: List<Pair<String, String?>>): String {

        val result = java.lang.StringBuilder()
        var first = true
        for(pair in params) {
            if (first) {
                first = false
            } else {
                result.append("&")
            }
            result.append(URLEncoder.encode(pair.first, "UTF-8"))
            result.append("=")
            result.append(URLEncoder.encode(pair.second, "UTF-8"))
        }
        return result.toString()
    }

    /**
     * Reads the stream line by line and also prints the full text to standard output.
     */
    private fun readStream(citystream: InputStream): String {
        val read = BufferedReader(InputStreamReader(citystream))
        val sb=StringBuilder()
        var line : String?
        while (read.readLine().also { line = it } != null) {

            // trimIndent drops the template's first and last blank lines and the common
            // indentation, leaving each line followed by a line break.
            sb.append("""
                $line
                
                """.trimIndent())
        }
        println(sb.toString())
        read.close() //close BufferedReader
        return sb.toString()
    }
}
