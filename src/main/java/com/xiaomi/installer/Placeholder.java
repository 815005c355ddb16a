package com.xiaomi.installer;

class Placeholder {
}
