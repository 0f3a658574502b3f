package com.tornevo.core.activity;

import app.ui.DeveloperActivity;

/** The developer access screen under the name the profile menu opens it by. */
public class DeveloperAccessActivity extends DeveloperActivity {
}
