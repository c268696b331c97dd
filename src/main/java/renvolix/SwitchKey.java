/*
 * Twelve switch keys, SWITCH_DEFAULT first. Their names and ordinals are their only data, so
 * renaming or reordering them changes both.
 */
package renvolix;

public enum SwitchKey {
    SWITCH_DEFAULT,
    SWITCH_PRIVACT,
    SWITCH_SHOW_GUIDE,
    SWITCH_SHOW_NOTIFICATION,
    SWITCH_PROCESS_GUARD_10,
    SWITCH_PROCESS_GUARD_M,
    SWITCH_JUHE_TOTAL_CONTROL,
    SWITCH_CG_E,
    SWITCH_H_E,
    SWITCH_SP_E,
    SWITCH_UNIS_GUIDE,
    SWITCH_DM_GUIDE;


        private SwitchKey() {
        }
    }
