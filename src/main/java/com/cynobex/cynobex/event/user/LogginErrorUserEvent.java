/*
 * Carries one message string set at construction and returned by getMessage().
 */
package com.cynobex.cynobex.event.user;

public class LogginErrorUserEvent {

    private String message;

    public LogginErrorUserEvent(String messsage) {
        this.message = messsage;
    }

    public String getMessage() {
        return message;
    }


}
