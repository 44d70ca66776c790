/*
 * Body for ApiService.sendCode. It pairs a global code with a team code, both fixed at
 * construction and read through getters.
 */
package com.cynobex.cynobex.api.requests;

public class CodeRequest {
    private final String global_code;
    private final String team_code;

    public CodeRequest(String global_code, String team_code) {

        this.global_code = global_code;
        this.team_code = team_code;
    }

    public String getGlobal_code() {
        return global_code;
    }

    public String getTeam_code() {
        return team_code;
    }
}
