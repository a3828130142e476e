/*
 * Encrypts request text and decrypts response text with RSA, using one public key taken from the
 * system property "server.rsa.publicKey" or else the built-in pubKey. setEctInfo takes text bytes,
 * RSA-encrypts them through RSAUtils and Base64-encodes the result. getDptInfo runs the reverse
 * path: Base64-decode, then RSA-decrypt with the same public key. Each step catches its exception,
 * prints it and continues with an empty byte array, so a failure shows up only in the returned
 * string.
 */
package com.rallator.pyramidchain.pyramid.base.net;

public class DataTransform {

    /***********************************如下是加密和解密*****************************************************/
    private static String pubKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnKI2kDdY1DCivHZlQtah\n" +
            "f/ZcPivgrMk3LNS3ILjq4oeyaknapLR0R1WZqd1G2HzuNlOyGoPkWR+Yaghsaft+\n" +
            "sHckqlo7sktRBLtv8BM4ZStk5SU3vWCZ0yHVyOUP+fhdoHlhYPid1C8W6pBXjFno\n" +
            "/epP3bHuyNVrCrdHtpNBOKCxlxix5G8FK3L1Qd+pejYxyISBMDY/tfB8yvay3gF2\n" +
            "uzTSArwA0QRf/F1PwtcVUGnrUHbxhxG0W+DzaZ13w7pBP55UqxHDFjCbf5EXc2Ac\n" +
            "y+gjl96wMV9R1nz17LxNbA7/fi1NgLU9Cxokx1CxkIOD4sQ4B0jpGh5N5fddWdkH\n" +
            "1wIDAQAB";

    /*
     * @param key BASE64编码的公钥
     * */
    private static byte[] decryptBASE64(String key) throws Exception {
        return android.util.Base64.decode(key, android.util.Base64.DEFAULT);
    }

    /*
     * 将请求参数 用公钥加密
     *
     * */
    public static String setEctInfo(String text_json) {



        byte[] keyBytes = new byte[0];
        try {
            // A non-null system property replaces the built-in key for this call, so changing the
            // property switches keys without a rebuild.
            keyBytes = decryptBASE64(System.getProperty("server.rsa.publicKey", pubKey));//秘钥进行64解码

        } catch (Exception e) {
            e.printStackTrace();
        }
///  下面是将文字信息加密

        byte[] encryptBytes = new byte[0];

        try {
            // getBytes() uses the platform default charset, which is UTF-8 on Android, and this
            // matches the new String(...) used in getDptInfo.
            encryptBytes = RSAUtils.encryptByPublicKeyForSpilt(text_json.getBytes(), keyBytes);
        }catch (Exception e){
            e.printStackTrace();
        }

        String encryptStr = com.rallator.pyramidchain.pyramid.base.net.Base64.encode(encryptBytes);

        return encryptStr;
    }

    /*
     * 将rsa公钥解密
     *
     * */
    public static String getDptInfo(String p_result) {


        byte[] keyBytes_xin = new byte[0];
        try {
            keyBytes_xin = decryptBASE64(System.getProperty("server.rsa.publicKey", pubKey));//秘钥进行64解码

        } catch (Exception e) {
            e.printStackTrace();
        }


        byte[] decryptBytes2 = new byte[0];

        try {
            // Decrypting with the public key means the input must be Base64 text of data that was
            // encrypted with the matching private key.
            decryptBytes2 = RSAUtils.decryptByPublicKeyForSpilt(com.rallator.pyramidchain.pyramid.base.net.Base64.decode(p_result), keyBytes_xin);

        }catch (Exception e){
            e.printStackTrace();
        }


        String decryStr = new String(decryptBytes2);
        return decryStr;
    }


}
