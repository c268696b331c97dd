package com.apollo.downloadlibrary;

/**
 * The downloader's retry job: the download manager schedules it for the earliest pending restart,
 * and like the first job it starts the download service, which then takes up the waiting rows.
 */
public class DownloadWorkerBase extends DownloadHandlerBase {
}
