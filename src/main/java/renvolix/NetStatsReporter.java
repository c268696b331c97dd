/*
 * Turns one HTTP request's collected statistics into a single analytics event. It strips the query
 * string from the request and final URLs and keeps the final URL's query as a separate field. It
 * sums per-route connection timings and per-exchange byte counts and timings across all records.
 * Only when PermissionChecker.isEnabled() is true does it log the totals as a Bundle through the
 * shared EventLogger.
 */
package renvolix;

import android.app.Application;
import android.os.Bundle;

import java.net.InetSocketAddress;
import java.util.ArrayList;

import org.json.JSONArray;

import okhttp3.HttpUrl;

public final class NetStatsReporter implements RequestStatsListener {
    public final void reportRequestStats(RequestHolder holder) {
        long requestId = holder.requestId;
        ArrayList records = holder.records;
        String idValue = String.valueOf(requestId);
        HttpUrl originalUrl = holder.originalUrl;
        // Either URL is replaced by "empty url" when null, so the URL text is never null below.
        String finalUrlText = "empty url";
        String urlText;
        if (originalUrl == null) {
            urlText = "empty url";
        } else {
            urlText = originalUrl.toString();
        }
        HttpUrl finalUrl = holder.finalUrl;
        if (finalUrl != null) {
            finalUrlText = finalUrl.toString();
        }
        if (urlText.contains("?")) {
            urlText = urlText.substring(0, urlText.indexOf(63));
        }
        String headerParam;
        if (finalUrlText.contains("?")) {
            String substring = finalUrlText.substring(0, finalUrlText.indexOf(63));
            if (finalUrlText.length() - substring.length() > 1) {
                headerParam = finalUrlText.substring(finalUrlText.indexOf(63) + 1, finalUrlText.length());
            } else {
                headerParam = "empty param";
            }
            finalUrlText = substring;
        } else {
            headerParam = "";
        }
        // The result is "1" when the holder is marked finished and "0" otherwise.
        String resultCode = holder.finished ? "1" : "0";
        Throwable error = holder.error;
        // A missing error is reported as "empty exception". An error whose message is null yields
        // a null string.
        String failMessage = error == null ? "empty exception" : error.getMessage();
        int requestCount = records.size();
        long totalTime = holder.totalTime;
        JSONArray addresses = new JSONArray();
        String httpCode = String.valueOf(holder.httpCode);
        int recordCount = records.size();
        long dnsTime = 0L;
        long connectedTime = 0L;
        long connectingTime = 0L;
        long requestBodyTime = 0L;
        long requestBodySize = 0L;
        long responseHeaderTime = 0L;
        long responseBodyTime = 0L;
        long responseBodySize = 0L;
        long requestHeaderTime = 0L;
        // networkType is overwritten by each record, so the last record's type is the one sent. It
        // stays -100 when there are no records.
        byte networkType = -100;
        int recordIndex = 0;
        // Every record, with its attempts and exchanges, is added into single totals. Two routes
        // with connectedTime 30 and 50 report connected_time_l as 80.
        while (recordIndex < recordCount) {
            RouteStats record = (RouteStats) records.get(recordIndex);
            recordIndex++;
            networkType = record.networkType;
            connectedTime += record.connectedTime;
            ArrayList attempts = record.attempts;
            int attemptCount = attempts.size();
            int attemptIndex = 0;
            while (attemptIndex < attemptCount) {
                ConnectionStats attempt = (ConnectionStats) attempts.get(attemptIndex);
                attemptIndex++;
                dnsTime += attempt.startTime;
                connectingTime += attempt.endTime;
                InetSocketAddress inetSocketAddress = attempt.address;
                if (inetSocketAddress != null && inetSocketAddress.getAddress() != null) {
                    addresses.put(attempt.address.getAddress().getHostAddress());
                }
            }
            ArrayList exchanges = record.exchanges;
            int exchangeCount = exchanges.size();
            int exchangeIndex = 0;
            while (exchangeIndex < exchangeCount) {
                TransferStats exchange = (TransferStats) exchanges.get(exchangeIndex);
                exchangeIndex++;
                requestBodySize += exchange.requestBytes;
                requestHeaderTime += exchange.requestHeadersCost;
                requestBodyTime += exchange.requestBodyCost;
                responseBodySize += exchange.responseBytes;
                responseHeaderTime += exchange.responseHeadersEnd;
                responseBodyTime += exchange.responseBodyEnd;
            }
        }
        Application application = AppHolder.instance.application;
        if (PermissionChecker.isEnabled()) {
            Bundle bundleOfPairs = CommonUtils6.bundleOfPairs("id_s", idValue, "url_s", urlText);
            // The byte network type is widened into an int entry of the bundle.
            bundleOfPairs.putInt("network_type_l", networkType);
            bundleOfPairs.putInt("req_count_l", requestCount);
            bundleOfPairs.putLong("dns_time_l", dnsTime);
            bundleOfPairs.putLong("connecting_time_l", connectingTime);
            bundleOfPairs.putLong("connected_time_l", connectedTime);
            bundleOfPairs.putLong("total_time_l", totalTime);
            bundleOfPairs.putString("result_code_s", resultCode);
            bundleOfPairs.putString("fail_msg_s", failMessage);
            bundleOfPairs.putLong("req_header_time_l", requestHeaderTime);
            bundleOfPairs.putLong("req_body_time_l", requestBodyTime);
            bundleOfPairs.putLong("req_body_size_l", requestBodySize);
            bundleOfPairs.putLong("res_header_time_l", responseHeaderTime);
            bundleOfPairs.putLong("res_body_time_l", responseBodyTime);
            bundleOfPairs.putLong("res_body_size_l", responseBodySize);
            bundleOfPairs.putString("http_code_s", httpCode);
            bundleOfPairs.putString("header_param_s", headerParam);
            bundleOfPairs.putString("final_url_s", finalUrlText);
            EventLogger logger = EventLoggerHolder.logger;
            logger.logEvent(84017781, bundleOfPairs);
        }
    }
}
