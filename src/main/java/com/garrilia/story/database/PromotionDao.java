package com.garrilia.story.database;

public abstract interface PromotionDao {
    
    public abstract long insert(@org.jetbrains.annotations.NotNull()
    com.garrilia.story.bean.PromotionInfo promotionInfo);
    
    @org.jetbrains.annotations.NotNull()
    public abstract com.garrilia.story.bean.PromotionInfo[] getByType(int type);
    
    public abstract void deleteById(int id);
    
    @org.jetbrains.annotations.Nullable()
    public abstract com.garrilia.story.bean.PromotionInfo getById(int id);
    
    public abstract void updateTime(int id, long updatedTime);
}
