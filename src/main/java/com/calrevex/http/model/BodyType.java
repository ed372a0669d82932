package com.calrevex.http.model;

public enum BodyType {
    /** multipart form data, File and List<File> fields as file parts */
    FORM,
    /** a JSON object */
    JSON
}
