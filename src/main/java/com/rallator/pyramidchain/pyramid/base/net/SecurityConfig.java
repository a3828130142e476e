/*
 * Exposes RSA key strings as public constants. The public key text is identical to DataTransform's
 * built-in pubKey, so a key change must update both classes. The private key field holds the
 * literal text "YOUR_RSA_PRIVATE_KEY".
 */
package com.rallator.pyramidchain.pyramid.base.net;

public class SecurityConfig {

    public static final String RSA_PRIVATE_KEY = "YOUR_RSA_PRIVATE_KEY";

    /**
     * Any decoder applied to this text must skip the PEM line breaks.
     */
    public static final String RSA_PUCLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnKI2kDdY1DCivHZlQtah\n" +
                                                "f/ZcPivgrMk3LNS3ILjq4oeyaknapLR0R1WZqd1G2HzuNlOyGoPkWR+Yaghsaft+\n" +
                                                "sHckqlo7sktRBLtv8BM4ZStk5SU3vWCZ0yHVyOUP+fhdoHlhYPid1C8W6pBXjFno\n" +
                                                "/epP3bHuyNVrCrdHtpNBOKCxlxix5G8FK3L1Qd+pejYxyISBMDY/tfB8yvay3gF2\n" +
                                                "uzTSArwA0QRf/F1PwtcVUGnrUHbxhxG0W+DzaZ13w7pBP55UqxHDFjCbf5EXc2Ac\n" +
                                                "y+gjl96wMV9R1nz17LxNbA7/fi1NgLU9Cxokx1CxkIOD4sQ4B0jpGh5N5fddWdkH\n" +
                                                "1wIDAQAB";

}
