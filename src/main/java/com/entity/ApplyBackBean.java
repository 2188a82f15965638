/*
 * Carries one flag set through the constructor; setStatus can change it afterwards, so a receiver
 * reads isStatus when it handles the event.
 */
package com.entity;

/**
 * EventBus event posted after a company application is submitted from the company home page;
 * status true tells that page to reload.
 */
public class ApplyBackBean {

    private boolean status;

    public ApplyBackBean(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
