// Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves. The real base class
// rescales layouts to a design size; here layouts are used as written (plain AppCompatActivity).
package com.zhy.autolayout;

import androidx.appcompat.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
