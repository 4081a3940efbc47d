// Stand-in for vivo push com.vivo.push.ups.TokenResult (return code 0 = success, with the token).
package com.vivo.push.ups;

public class TokenResult extends CodeResult {
    private final String token;

    public TokenResult(int returnCode, String token) {
        super(returnCode);
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
