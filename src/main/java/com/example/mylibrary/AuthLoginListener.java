/*
 * Callback pair through which a login request reports success or a failure message.
 */
package com.example.mylibrary;

public interface AuthLoginListener {
    void successcontent();

    void failcontent(String str);
}
