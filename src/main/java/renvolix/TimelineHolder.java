/*
 * Supplies a playback timeline together with an identifying uid object.
 */
package renvolix;

interface TimelineHolder {
   PlaybackTimeline getTimeline();

   Object getUid();
}
