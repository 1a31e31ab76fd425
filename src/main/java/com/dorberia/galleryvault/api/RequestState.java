/*
 * Lists four request states: in progress, success, failure and idle.
 */
package com.dorberia.galleryvault.api;

public enum RequestState  {

    IN_PROGRESS,SUCCESS,FAILURE,IDLE

}
