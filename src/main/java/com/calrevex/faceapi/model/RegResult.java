package com.calrevex.faceapi.model;

/** A face registered; the app reads nothing from it. */
public class RegResult {
}
