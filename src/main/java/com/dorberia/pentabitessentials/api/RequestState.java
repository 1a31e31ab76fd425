package com.dorberia.pentabitessentials.api;

public enum RequestState {
    IN_PROGRESS, SUCCESS, FAILURE, IDLE
}
