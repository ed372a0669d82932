package com.calrevex.http.config;

import com.calrevex.http.model.BodyType;

/** An api that chooses how its fields are sent. */
public interface IRequestType {
    BodyType getBodyType();
}
