package com.veltatix.engine.bean;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A music, sound or recorded clip of an audio track: source, trims, place on the timeline, volume,
 * speed (keeping the pitch or not), fades and its audio effects.
 */
public class MeicamAudioClip extends ClipInfo<NvsAudioClip> implements Serializable, Cloneable {
    private long id;
    private long originalDuring;
    private boolean keepAudioPitch = true;
    private List<MeicamAudioFx> meicaAudioFxes = new ArrayList<>();

    public MeicamAudioClip() {
        super("audio");
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOriginalDuring() {
        return originalDuring;
    }

    public void setOriginalDuring(long originalDuring) {
        this.originalDuring = originalDuring;
    }

    public boolean isKeepAudioPitch() {
        return keepAudioPitch;
    }

    public void setSpeed(float speed, boolean keepAudioPitch) {
        setSpeed(speed);
        this.keepAudioPitch = keepAudioPitch;
        NvsAudioClip clip = getObject();
        if (clip != null) {
            clip.changeSpeed(speed, keepAudioPitch);
        }
    }

    @Override
    public void setVolume(float volume) {
        super.setVolume(volume);
        NvsAudioClip clip = getObject();
        if (clip != null) {
            clip.setVolumeGain(volume, volume);
        }
    }

    public List<MeicamAudioFx> getMeicaAudioFxes() {
        return meicaAudioFxes;
    }

    public void setMeicaAudioFxes(List<MeicamAudioFx> meicaAudioFxes) {
        this.meicaAudioFxes = meicaAudioFxes == null ? new ArrayList<>() : meicaAudioFxes;
    }

    /** Takes over the other clip's source, place, trims, volume, speed and fades. */
    public void assign(MeicamAudioClip other) {
        setFilePath(other.getFilePath());
        setInPoint(other.getInPoint());
        setOutPoint(other.getOutPoint());
        setTrimIn(other.getTrimIn());
        setTrimOut(other.getTrimOut());
        setVolume(other.getVolume());
        setSpeed(other.getSpeed(), other.keepAudioPitch);
        setFadeInDuration(other.getFadeInDuration());
        setFadeOutDuration(other.getFadeOutDuration());
        setOriginalDuring(other.originalDuring);
        setAudioType(other.getAudioType());
        setDrawText(other.getDrawText());
        setMeicaAudioFxes(new ArrayList<>(other.meicaAudioFxes));
    }

    /** Adds this clip to the engine's audio track at its in point, with its volume and speed. */
    public NvsAudioClip bindToTimeline(NvsAudioTrack track) {
        if (track == null) {
            return null;
        }
        NvsAudioClip clip = track.addClip(getFilePath(), getInPoint(), getTrimIn(), getTrimOut());
        if (clip == null) {
            return null;
        }
        if (getSpeed() != 1.0f) {
            clip.changeSpeed(getSpeed(), keepAudioPitch);
        }
        clip.setVolumeGain(getVolume(), getVolume());
        loadData(clip);
        return clip;
    }

    /** Takes the engine clip's place and trims. */
    public void loadData(NvsAudioClip clip) {
        setObject(clip);
        if (clip != null) {
            setIndex(clip.getIndex());
            setInPoint(clip.getInPoint());
            setOutPoint(clip.getOutPoint());
            setTrimIn(clip.getTrimIn());
            setTrimOut(clip.getTrimOut());
        }
    }

    @Override
    public MeicamAudioClip clone() {
        MeicamAudioClip copy = (MeicamAudioClip) super.clone();
        copy.meicaAudioFxes = new ArrayList<>(meicaAudioFxes);
        return copy;
    }
}
