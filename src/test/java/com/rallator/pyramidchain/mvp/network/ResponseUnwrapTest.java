/*
 * Feeds canned JSON replies through the converter that ResponseConverterFactory builds for
 * BaseRSAResult, so each assertion sees what a Retrofit call would return or throw. The second
 * test checks GsonUtils.josnToModuleSm4 on SM4 ciphertext and on plain JSON. It must first save
 * the session key under loginAppAseKey, because the ciphertext case is decrypted with that key.
 */
package com.rallator.pyramidchain.mvp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.rallator.pyramidchain.mvp.bean.BaseRSAResult;
import com.rallator.pyramidchain.mvp.bean.PhoneBean;
import com.rallator.pyramidchain.network.ResultException;
import com.rallator.pyramidchain.utils.GsonUtils;
import com.rallator.pyramidchain.utils.SPUtils;
import com.rallator.pyramidchain.utils.sm.sm4.SM4Helper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import retrofit2.Converter;

/** How replies are unwrapped: the {code, msg, data} envelope, and data that the screens decrypt. */
@RunWith(RobolectricTestRunner.class)
public class ResponseUnwrapTest {

    @SuppressWarnings("unchecked")
    private static BaseRSAResult convert(String json) throws Exception {
        // The Retrofit argument is null, so this works only while the factory never uses it.
        Converter<ResponseBody, ?> converter = ResponseConverterFactory.create()
                .responseBodyConverter(BaseRSAResult.class, new Annotation[0], null);
        return ((Converter<ResponseBody, BaseRSAResult>) converter).convert(ResponseBody.create(MediaType.get("application/json"), json));
    }

    @Test
    public void successUnwrapsAndErrorsThrowWithTheirCode() throws Exception {
        // Code 1 counts as success, and getData returns the data field unchanged.
        assertEquals("abc", convert("{\"code\":1,\"msg\":\"ok\",\"data\":\"abc\"}").getData());
        for (String reply : new String[]{"{\"code\":401,\"msg\":\"登录过期\"}", "{\"code\":500,\"msg\":\"失败\"}"}) {
            try {
                convert(reply);
                fail("no exception for " + reply);
            } catch (ResultException e) {
                // The expected code is read from the reply text (401 for the first reply, 500 for
                // the second), so the exception must carry the envelope's own code.
                assertEquals(reply.contains("401") ? 401 : 500, e.getCode());
            }
        }
    }

    @Test
    public void screenDataIsDecryptedWithTheSessionKeyOrReadAsPlainJson() throws Exception {
        String key = Hex.toHexString(SM4Helper.generateKey());
        SPUtils.setPrefString("loginAppAseKey", key);
        String json = "{\"list\":[{},{}]}";
        // The JSON's UTF-8 bytes are encrypted with SM4 in ECB mode with padding, using the stored
        // key, and the result is hex-encoded.
        String cipher = Hex.toHexString(SM4Helper.encryptEcbPadding(Hex.decode(key), json.getBytes(StandardCharsets.UTF_8)));

        assertEquals(2, GsonUtils.josnToModuleSm4(cipher, PhoneBean.class).getList().size());
        assertEquals(2, GsonUtils.josnToModuleSm4(json, PhoneBean.class).getList().size());
        // Empty input gives null rather than an exception.
        assertNull(GsonUtils.josnToModuleSm4("", PhoneBean.class));
    }
}
