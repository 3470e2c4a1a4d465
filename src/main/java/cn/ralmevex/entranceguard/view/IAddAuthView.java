/*
 * Callbacks from adding a visitor authorization: the company list that was loaded, and the added
 * VisitorEntity.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.CompanyEntity;
import cn.ralmevex.entranceguard.base.entity.VisitorEntity;

import java.util.List;

public interface IAddAuthView extends IBaseView {
    void getCompanySuccess(List<CompanyEntity> companyEntityList);
    void addSuccess(VisitorEntity visitorEntity);
}
