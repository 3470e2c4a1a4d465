/*
 * Visitor-editing callbacks: the loaded company list to choose from, and the modified
 * VisitorEntity once the change succeeds.
 */
package cn.ralmevex.entranceguard.view;

import cn.ralmevex.entranceguard.base.entity.CompanyEntity;
import cn.ralmevex.entranceguard.base.entity.VisitorEntity;

import java.util.List;

public interface IModifyVisitorView extends IBaseView{
    void getCompanySuccess(List<CompanyEntity> companyEntityList);
    void onVisitorModifySuccess(VisitorEntity visitorEntity);
}
