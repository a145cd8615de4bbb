package com.bytedance.speech
