package com.torbebex.reader.download

// 下载状态常量
const val STATUS_PENDING = 96 // 待机
/**
 * The three status codes are consecutive, pending 96, running 97, complete 98; keep them distinct
 * from any other status values they are compared against.
 */
const val STATUS_RUNNING = 97 // 运行中
const val STATUS_COMPLETE = 98 // 完成
