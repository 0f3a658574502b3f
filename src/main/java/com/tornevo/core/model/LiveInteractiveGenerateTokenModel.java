package com.tornevo.core.model;

/**
 * Body of post/generate_browserstream_token. No caller builds one.
 */
public class LiveInteractiveGenerateTokenModel {
}
